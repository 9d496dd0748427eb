/*
 * Holds a paged response: an int code, a msg string and a DataBeanX that pairs paging values
 * (current_page, from, to, per_page, last_page, total and several page URLs) with a list of
 * DataBean rows. Nothing here computes the paging values or checks them against each other or
 * against the list size; they are stored and returned as set. As in the other beans, String
 * accessors map null to "", while Object-typed fields are returned as stored and may be null.
 */
package com.dalderen.qltbus.bean;

import java.util.ArrayList;
import java.util.List;

public class ApprovalCardListBean {

   /**
    * getData returns null when this was never set, so callers must check it first. Both this class
    * and DataBeanX have a getData method: this one returns the DataBeanX, while the inner one
    * returns the row list.
    */
   private DataBeanX data;
   private int code;
   private String msg;

   public DataBeanX getData() {
      return data;
   }

   public void setData(DataBeanX data) {
      this.data = data;
   }

   public int getCode() {
      return code;
   }

   public void setCode(int code) {
      this.code = code;
   }

   public String getMsg() {
      return null == msg ? "" : msg;
   }

   public void setMsg(String msg) {
      this.msg = null == msg ? "" : msg;
   }

   public static class DataBeanX {

      /**
       * These are plain ints, so an unset current_page, from, to, per_page, last_page or total
       * reads as 0 and cannot be told apart from an explicit 0.
       */
      private int current_page;
      private String first_page_url;
      private int from;
      private int last_page;
      private String last_page_url;
      /**
       * next_page_url and prev_page_url are Object rather than String, so unlike first_page_url
       * and last_page_url their getters may return null, and the value needs a cast or toString
       * before it can be used as text.
       */
      private Object next_page_url;
      private String path;
      private int per_page;
      private Object prev_page_url;
      private int to;
      private int total;
      private List<DataBean> data;

      public int getCurrent_page() {
         return current_page;
      }

      public void setCurrent_page(int current_page) {
         this.current_page = current_page;
      }

      public String getFirst_page_url() {
         return null == first_page_url ? "" : first_page_url;
      }

      public void setFirst_page_url(String first_page_url) {
         this.first_page_url = null == first_page_url ? "" : first_page_url;
      }

      public int getFrom() {
         return from;
      }

      public void setFrom(int from) {
         this.from = from;
      }

      public int getLast_page() {
         return last_page;
      }

      public void setLast_page(int last_page) {
         this.last_page = last_page;
      }

      public String getLast_page_url() {
         return null == last_page_url ? "" : last_page_url;
      }

      public void setLast_page_url(String last_page_url) {
         this.last_page_url = null == last_page_url ? "" : last_page_url;
      }

      public Object getNext_page_url() {
         return next_page_url;
      }

      public void setNext_page_url(Object next_page_url) {
         this.next_page_url = next_page_url;
      }

      public String getPath() {
         return null == path ? "" : path;
      }

      public void setPath(String path) {
         this.path = null == path ? "" : path;
      }

      public int getPer_page() {
         return per_page;
      }

      public void setPer_page(int per_page) {
         this.per_page = per_page;
      }

      public Object getPrev_page_url() {
         return prev_page_url;
      }

      public void setPrev_page_url(Object prev_page_url) {
         this.prev_page_url = prev_page_url;
      }

      public int getTo() {
         return to;
      }

      public void setTo(int to) {
         this.to = to;
      }

      public int getTotal() {
         return total;
      }

      public void setTotal(int total) {
         this.total = total;
      }

      public List<DataBean> getData() {
         // A null list yields a fresh, unstored empty ArrayList, so additions to it are lost, but
         // a loop over the result never meets null.
         return null == data ? new ArrayList<>() : data;
      }

      public void setData(List<DataBean> data) {
         this.data = data;
      }

      /**
       * This row type is distinct from the DataBean in ApprovalCardDetailsBean. Here card_no,
       * reasons_rejection and bef_money are Object and are returned without null substitution,
       * while the detail bean declares them as String and maps null to "".
       */
      public static class DataBean {

         private int id;
         private Object card_no;
         private String car_name;
         private String num_plate;
         private int status;
         private Object reasons_rejection;
         private Object bef_money;
         private String come_time;
         private String create_time;

         public int getId() {
            return id;
         }

         public void setId(int id) {
            this.id = id;
         }

         public Object getCard_no() {
            return card_no;
         }

         public void setCard_no(Object card_no) {
            this.card_no = card_no;
         }

         public String getCar_name() {
            return null == car_name ? "" : car_name;
         }

         public void setCar_name(String car_name) {
            this.car_name = null == car_name ? "" : car_name;
         }

         public String getNum_plate() {
            return null == num_plate ? "" : num_plate;
         }

         public void setNum_plate(String num_plate) {
            this.num_plate = null == num_plate ? "" : num_plate;
         }

         public int getStatus() {
            return status;
         }

         public void setStatus(int status) {
            this.status = status;
         }

         public Object getReasons_rejection() {
            return reasons_rejection;
         }

         public void setReasons_rejection(Object reasons_rejection) {
            this.reasons_rejection = reasons_rejection;
         }

         public Object getBef_money() {
            return bef_money;
         }

         public void setBef_money(Object bef_money) {
            this.bef_money = bef_money;
         }

         public String getCome_time() {
            return null == come_time ? "" : come_time;
         }

         public void setCome_time(String come_time) {
            this.come_time = null == come_time ? "" : come_time;
         }

         public String getCreate_time() {
            return null == create_time ? "" : create_time;
         }

         public void setCreate_time(String create_time) {
            this.create_time = null == create_time ? "" : create_time;
         }
      }
   }
}

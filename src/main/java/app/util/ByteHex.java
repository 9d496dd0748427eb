/*
 * Holds an immutable record of a BarcodeFormat2 source, a name and four boolean flags, with copy
 * constructors that replace one or two fields. Alongside sit static helpers for cloning an android
 * Message, testing bit flags, formatting bytes as hex and copying byte ranges. Every hex helper
 * funnels into the four-argument toHexWithStyle.
 */
package app.util;

import android.os.Bundle;
import android.os.Message;

import db.BarcodeFormat2;

public class ByteHex {
   public final BarcodeFormat2 source;
   public final String name;
   public final boolean secure;
   public final boolean compressed;
   public final boolean padded;
   public final boolean flagged;

   /**
    * Each copy constructor takes every field from model except the ones given as arguments.
    */
   public ByteHex(ByteHex model, BarcodeFormat2 source) {
      this(source, model.name, model.secure, model.compressed, model.padded, model.flagged);
   }

   public ByteHex(ByteHex model, boolean compressed) {
      this(model.source, model.name, model.secure, compressed, model.padded, model.flagged);
   }

   public ByteHex(ByteHex model, String name, boolean secure) {
      this(model.source, name, secure, model.compressed, model.padded, model.flagged);
   }

   public ByteHex(ByteHex model, String name, boolean secure, boolean flagged) {
      this(model.source, name, secure, model.compressed, model.padded, flagged);
   }

   public ByteHex(BarcodeFormat2 source, String name) {
      this(source, name, false, false, false, false);
   }

   public ByteHex(BarcodeFormat2 source, String name, boolean secure, boolean padded, boolean flagged) {
      this(source, name, secure, false, padded, flagged);
   }

   public ByteHex(BarcodeFormat2 source, String name, boolean secure, boolean compressed, boolean padded, boolean flagged) {
      this.source = source;
      this.name = name;
      this.secure = secure;
      this.compressed = compressed;
      this.padded = padded;
      this.flagged = flagged;
   }

   public static Message copyMessage(Message source) {
      if (source == null) {
         return null;
      } else {
         // peekData reads the Bundle without creating one. Clearing it first stops Message.obtain
         // from copying the Bundle. The source then gets it back, and the new message is given the
         // same object, so both share one Bundle.
         Bundle bundle = source.peekData();
         source.setData((Bundle)null);
         Message br = Message.obtain(source);
         source.setData(bundle);
         if (br == null) {
            return null;
         } else {
            br.setData(bundle);
            return br;
         }
      }
   }

   /**
    * True when any bit of flag is set in flags; e.g. flags 6 and flag 3 share the bit of value 2,
    * so the result is true.
    */
   public static boolean hasFlag(int flags, int flag) {
      return (flags & flag) != 0;
   }

   public static String toHex(byte[] buf) {
      return buf == null ? null : toHexWithStyle(buf, 0, buf.length, ByteHex.HexStyle.WithOx);
   }

   public static String toHex(byte[] buf, int offs, int len) {
      return buf == null ? null : toHexWithStyle(buf, offs, len, ByteHex.HexStyle.WithOx);
   }

   /**
    * len acts as the exclusive end index, not a count, and a negative len means the end of buf;
    * offs at or past it gives an empty string. Each byte's digits come from
    * MutableInt.toHexString. For two bytes, WithOx gives 0xXX, 0xXX, Space gives XX XX and None
    * gives XXXX.
    */
   public static String toHexWithStyle(byte[] buf, int offs, int len, ByteHex.HexStyle style) {
      if (buf == null) {
         return null;
      } else {
         if (len < 0) {
            len = buf.length;
         }

         if (offs >= len) {
            return "";
         } else {
            String sb = style == ByteHex.HexStyle.WithOx ? "0x" : "";
            while(true) {
               sb = sb + MutableInt.toHexString(buf[offs], false);
               if (++offs >= len) {
                  return sb;
               }

               // separator between two bytes
               switch(style) {
               case None:
                  break;
               case Space:
                  sb = sb + " ";
                  break;
               default:
                  sb = sb + ", 0x";
               }
            }
         }
      }
   }

   public static String toHexWithStyle(byte[] buf, ByteHex.HexStyle style) {
      return buf == null ? null : toHexWithStyle(buf, 0, buf.length, style);
   }

   /**
    * Copies all of lhs into rhs starting at rhsOffs; a null or empty lhs copies nothing.
    */
   public static void copyBytes(byte[] rhs, int rhsOffs, byte[] lhs) {
      if (lhs != null && lhs.length > 0) {
         copyBytesRange(rhs, rhsOffs, lhs, 0, lhs.length);
      }
   }

   /**
    * Copies lhs[lhsBegin..lhsEnd) into rhs from rhsOffs, so rhs is the destination. Within one
    * array, equal offsets copy nothing. A destination before the source copies forward, which
    * never overwrites bytes not yet read.
    */
   public static void copyBytesRange(byte[] rhs, int rhsOffs, byte[] lhs, int lhsBegin, int lhsEnd) {
      if (rhs == lhs) {
         if (rhsOffs == lhsBegin) {
            return;
         }

         if (rhsOffs > lhsBegin) {
            // overlapping move towards the end: copy backwards
            int len;
            for(len = lhsEnd - lhsBegin; len-- > 0; rhs[rhsOffs + len] = lhs[lhsBegin + len]) {
            }

            return;
         }
      }

      while(lhsBegin < lhsEnd) {
         rhs[rhsOffs++] = lhs[lhsBegin++];
      }

   }

   public static enum HexStyle {
      None,
      Space,
      WithOx;
   }
}

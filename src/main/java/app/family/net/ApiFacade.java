package app.family.net;

import java.util.List;

import rx.Observable;

/**
 * 接口调用门面（单例）：把请求透传给 NetworkClient.getApi()。
 */
public class ApiFacade {

    public static ApiFacade instance;

    /**
     * Created on the first call and kept in instance, so every later call returns the same object.
     * The facade holds no state of its own.
     */
    public static ApiFacade getInstance() {
        if (instance == null) {
            instance = new ApiFacade();
        }
        return instance;
    }

    /**
     * Each method passes its arguments on in the order received and returns the Observable from
     * NetworkClient.getApi() unchanged. No scheduling or error handling is added here, and
     * getApi() is looked up again on every call.
     */
    public Observable getDetail(int number) {
        return NetworkClient.getApi().getDetail(number);
    }

    public Observable getDetailByKeyAndId(String text, int number) {
        return NetworkClient.getApi().getDetailByKeyAndId(text, number);
    }

    public Observable getDetailByQuad(int number1, int number2, int number3, int number4) {
        return NetworkClient.getApi().getDetailByQuad(number1, number2, number3, number4);
    }

    public Observable getDetailByIds(int number1, int number2) {
        return NetworkClient.getApi().getDetailByIds(number1, number2);
    }

    /**
     * The page size is fixed at 10 and sent as the last argument. For example, getPage(1, 2) sends
     * (1, 2, 10).
     */
    public Observable getPage(int number1, int number2) {
        return NetworkClient.getApi().getPage(number1, number2, 10);
    }

    public Observable getInfo(int number) {
        return NetworkClient.getApi().getInfo(number);
    }

    public Observable getInfoByIds(int number1, int number2) {
        return NetworkClient.getApi().getInfoByIds(number1, number2);
    }

    public Observable getRecordByIds(int number1, int number2) {
        return NetworkClient.getApi().getRecordByIds(number1, number2);
    }

    /**
     * The fixed page size 10 is appended after the three caller values, so getRecordPage(1, 2, 3)
     * sends (1, 2, 3, 10).
     */
    public Observable getRecordPage(int number1, int number2, int number3) {
        return NetworkClient.getApi().getRecordPage(number1, number2, number3, 10);
    }

    public Observable getRecord(int number) {
        return NetworkClient.getApi().getRecord(number);
    }

    /**
     * The page size 10 is appended as the fourth argument.
     */
    public Observable getItemPage(int number1, int number2, int number3) {
        return NetworkClient.getApi().getItemPage(number1, number2, number3, 10);
    }

    /**
     * The page size 10 is appended as the fourth argument.
     */
    public Observable getEntryPage(int number1, int number2, int number3) {
        return NetworkClient.getApi().getEntryPage(number1, number2, number3, 10);
    }

    public Observable getDetailByIdsAndKey(int number1, int number2, String text) {
        return NetworkClient.getApi().getDetailByIdsAndKey(number1, number2, text);
    }

    public Observable getItemByIds(int number1, int number2) {
        return NetworkClient.getApi().getItemByIds(number1, number2);
    }

    public Observable getDetailByKeys(String text1, int number, String text2) {
        return NetworkClient.getApi().getDetailByKeys(text1, number, text2);
    }

    public Observable getDetailByIdAndKey(int number, String text) {
        return NetworkClient.getApi().getDetailByIdAndKey(number, text);
    }

    public Observable sendListWithKey(String text, List list) {
        return NetworkClient.getApi().sendListWithKey(text, list);
    }

    public Observable getDetailByKeyAndIds(String text, int number1, int number2) {
        return NetworkClient.getApi().getDetailByKeyAndIds(text, number1, number2);
    }

    public Observable getInfoByKeyAndIds(String text, int number1, int number2) {
        return NetworkClient.getApi().getInfoByKeyAndIds(text, number1, number2);
    }

    public Observable getDetailByKey(String text) {
        return NetworkClient.getApi().getDetailByKey(text);
    }

    public Observable getInfoByKey(String text) {
        return NetworkClient.getApi().getInfoByKey(text);
    }

    /**
     * number is an Integer, so null is passed through as null. The int overloads cannot pass null.
     */
    public Observable queryDetailWithKey(Integer number, String text) {
        return NetworkClient.getApi().queryDetailWithKey(number, text);
    }

    /**
     * Only number2 is an Integer and may be null. number1 is a primitive int.
     */
    public Observable queryInfoWithIds(int number1, Integer number2) {
        return NetworkClient.getApi().queryInfoWithIds(number1, number2);
    }

    public Observable getInfoByIdAndKey(int number, String text) {
        return NetworkClient.getApi().getInfoByIdAndKey(number, text);
    }

    public Observable getRecordByIdAndKey(int number, String text) {
        return NetworkClient.getApi().getRecordByIdAndKey(number, text);
    }

    public Observable getSummary() {
        return NetworkClient.getApi().getSummary();
    }

    public Observable getDataByKey(String text) {
        return NetworkClient.getApi().getDataByKey(text);
    }

    public Observable sendList(List list) {
        return NetworkClient.getApi().sendList(list);
    }

    public Observable sendListWithIds(int number1, int number2, List list) {
        return NetworkClient.getApi().sendListWithIds(number1, number2, list);
    }

    public Observable queryInfo(Integer number) {
        return NetworkClient.getApi().queryInfo(number);
    }

    public Observable getInfoByKeyAndId(String text, int number) {
        return NetworkClient.getApi().getInfoByKeyAndId(text, number);
    }

    public Observable getRecordByKey(String text) {
        return NetworkClient.getApi().getRecordByKey(text);
    }

    /**
     * The nine values are forwarded by position. Several of them share the types String and int,
     * so swapping two of them still compiles.
     */
    public Observable submitItem(int number1, String text1, String text2, String text3, String text4, int number2,
            int number3, String text5, int number4) {
        return NetworkClient.getApi().submitItem(number1, text1, text2, text3, text4, number2, number3, text5, number4);
    }

    public Observable getEntryByIds(int number1, int number2) {
        return NetworkClient.getApi().getEntryByIds(number1, number2);
    }

    public Observable getItemByIdAndKey(int number, String text) {
        return NetworkClient.getApi().getItemByIdAndKey(number, text);
    }

    public Observable sendItems(List list) {
        return NetworkClient.getApi().sendItems(list);
    }

    public Observable getInfoByKeys(String text1, int number, String text2) {
        return NetworkClient.getApi().getInfoByKeys(text1, number, text2);
    }

    public Observable submitRecord(String text1, int number1, int number2, String text2, String text3) {
        return NetworkClient.getApi().submitRecord(text1, number1, number2, text2, text3);
    }

    public Observable submitForm(String text1, String text2, String text3, String text4, int number) {
        return NetworkClient.getApi().submitForm(text1, text2, text3, text4, number);
    }

    public Observable submitDetail(int number, String text1, String text2, String text3) {
        return NetworkClient.getApi().submitDetail(number, text1, text2, text3);
    }

    /**
     * The paper size is always the literal "A4", inserted third between text2 and text3.
     * submitA4("a", "b", "c", 1) sends ("a", "b", "A4", "c", 1).
     */
    public Observable submitA4(String text1, String text2, String text3, int number) {
        return NetworkClient.getApi().submitWithPaperSize(text1, text2, "A4", text3, number);
    }

    public Observable submitDetailWithList(int number, String text1, String text2, List list) {
        return NetworkClient.getApi().submitDetailWithList(number, text1, text2, list);
    }

    public Observable getDetailByTriple(int number1, int number2, int number3) {
        return NetworkClient.getApi().getDetailByTriple(number1, number2, number3);
    }

    /**
     * The ten values are forwarded by position, and the list goes last.
     */
    public Observable submitData(int number1, String text1, int number2, String text2, int number3, String text3,
            String text4, String text5, String text6, List list) {
        return NetworkClient.getApi().submitData(number1, text1, number2, text2, number3, text3, text4, text5, text6,
                list);
    }

    public Observable getItemByKey(String text) {
        return NetworkClient.getApi().getItemByKey(text);
    }

    public Observable getDetailByKeyTriple(String text1, String text2, String text3) {
        return NetworkClient.getApi().getDetailByKeyTriple(text1, text2, text3);
    }

    /**
     * The order changes on the way through: number3 goes second, number2 third, then the page size
     * 10. getDataPage(1, 2, 3) sends (1, 3, 2, 10). Keep this mapping if the parameters are
     * reordered.
     */
    public Observable getDataPage(int number1, int number2, int number3) {
        return NetworkClient.getApi().getDataPage(number1, number3, number2, 10);
    }

    public Observable getDataByIds(int number1, int number2) {
        return NetworkClient.getApi().getDataByIds(number1, number2);
    }

    public Observable getContentByIds(int number1, int number2) {
        return NetworkClient.getApi().getContentByIds(number1, number2);
    }

    public Observable submitEntry(String text1, String text2, int number, String text3, String text4) {
        return NetworkClient.getApi().submitEntry(text1, text2, number, text3, text4);
    }

    public Observable getListByIds(int number1, int number2) {
        return NetworkClient.getApi().getListByIds(number1, number2);
    }

    public Observable getInfoByIdsAndKey(int number1, int number2, String text) {
        return NetworkClient.getApi().getInfoByIdsAndKey(number1, number2, text);
    }

    public Observable getItem(int number) {
        return NetworkClient.getApi().getItem(number);
    }

    public Observable getDetailByKeyPair(String text1, String text2) {
        return NetworkClient.getApi().getDetailByKeyPair(text1, text2);
    }

    public Observable getEntryByIdAndKey(int number, String text) {
        return NetworkClient.getApi().getEntryByIdAndKey(number, text);
    }

    public Observable queryDetail(Integer number) {
        return NetworkClient.getApi().queryDetail(number);
    }

    public Observable getEntry(int number) {
        return NetworkClient.getApi().getEntry(number);
    }

    public Observable getData(int number) {
        return NetworkClient.getApi().getData(number);
    }

    public Observable getContent(int number) {
        return NetworkClient.getApi().getContent(number);
    }

    public Observable getResultByIds(int number1, int number2) {
        return NetworkClient.getApi().getResultByIds(number1, number2);
    }

    public Observable getDataByIdAndKey(int number, String text) {
        return NetworkClient.getApi().getDataByIdAndKey(number, text);
    }

    public Observable getStateByIds(int number1, int number2) {
        return NetworkClient.getApi().getStateByIds(number1, number2);
    }

    /**
     * The page size 10 goes in fifth place, before number5, not at the end. getContentPage(1, 2,
     * 3, 4, 5) sends (1, 2, 3, 4, 10, 5).
     */
    public Observable getContentPage(int number1, int number2, int number3, int number4, int number5) {
        return NetworkClient.getApi().getContentPage(number1, number2, number3, number4, 10, number5);
    }

    public Observable getValueByIds(int number1, int number2) {
        return NetworkClient.getApi().getValueByIds(number1, number2);
    }
}

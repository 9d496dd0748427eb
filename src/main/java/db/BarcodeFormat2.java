package db;

/**
 * 数据项描述（app.util.ByteHex）所属的来源；描述只保存它的引用
 */
public class BarcodeFormat2 {
}

/*
 * Contract for turning JSON text into objects or typed lists, and objects back into JSON.
 */
package app.json;

import java.util.List;

public interface JsonConverter {

    <T>T parseObject(String json, Class<T> clazz);

    <T>List<T> parseList(String json, Class<T> clazz);

    String toJson2(Object src);

}

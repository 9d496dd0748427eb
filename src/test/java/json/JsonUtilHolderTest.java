/*
 * Checks JsonUtilHolder's fromJson, fromJsonList and toJson on a small bean whose fields have
 * initializer defaults. Null members and null elements from the input must be dropped before
 * binding.
 */
package json;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

/** The screens' JSON: nulls the server sends don't overwrite a bean's defaults or fill a list. */
public class JsonUtilHolderTest {

    public static class Photo {
        public String path = "";
        public String fileType = "jpg";
        public long size;
    }

    @Test
    public void nullsAreStrippedBeforeBinding() {
        // fileType is null in the input, so binding must leave its initializer value "jpg", while
        // size shows that numbers still bind.
        Photo photo = JsonUtilHolder.fromJson("{\"path\":\"a/b.png\",\"fileType\":null,\"size\":3}", Photo.class);
        assertEquals("a/b.png", photo.path);
        assertEquals("jpg", photo.fileType);
        assertEquals(3, photo.size);

        // The null element is dropped, so three elements become two, and the first keeps path ""
        // because its null member was stripped.
        List<Photo> photos = JsonUtilHolder.fromJsonList("[{\"path\":null},null,{\"path\":\"c.jpg\"}]", Photo.class);
        assertEquals(2, photos.size());
        assertEquals("", photos.get(0).path);
        assertEquals("c.jpg", photos.get(1).path);
        // An empty input string gives an empty list, since size() is read on it directly.
        assertEquals(0, JsonUtilHolder.fromJsonList("", Photo.class).size());

        // Serialising and parsing again must keep path unchanged.
        Photo back = JsonUtilHolder.fromJson(JsonUtilHolder.toJson(photos.get(1)), Photo.class);
        assertEquals("c.jpg", back.path);
    }
}

/*
 * Glide resource that holds a File and takes all its behaviour from SimpleResource.
 */
package app.resource2;

import java.io.File;

import app.resource.SimpleResource;

public class FileResource extends SimpleResource {
    public FileResource(File data) {
        super(data);
    }
}

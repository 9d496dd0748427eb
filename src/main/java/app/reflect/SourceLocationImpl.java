package app.reflect;

import app.signature.SourceLocation;

/**
 * A source location: the file name and line within a type.
 *
 */
public class SourceLocationImpl implements SourceLocation {
    public Class withinType;
    public String fileName;
    public int line;

    /**
     * There is no column field. toString gives "file:line", for example "Foo.java:12".
     */
    public SourceLocationImpl(Class withinType, String fileName, int line) {
        this.withinType = withinType;
        this.fileName = fileName;
        this.line = line;
    }

    public String getFileName() { return fileName; }

    public int getLine() { return line; }
    
    @Override
    public String toString() {
        return getFileName() + ":" + getLine();
    }
    
}

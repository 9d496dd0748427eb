package app.reflect;

import org.aspectj.lang.reflect.SourceLocation;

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

    public Class getWithinType() { return withinType; }

    public String getFileName() { return fileName; }

    public int getLine() { return line; }

    /**
     * The column is not kept, so it is always -1.
     */
    public int getColumn() { return -1; }
    
    @Override
    public String toString() {
        return getFileName() + ":" + getLine();
    }
    
}

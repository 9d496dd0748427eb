/*
 * Message-only Throwable that GsonJsonConverter throws on any failure.
 */
package app.json

class JsonParseException : Throwable {

    constructor(msg: String) : super(msg)
}

/*
 * Declares an empty open base class that repositories such as UploadImageRepo extend.
 */
package app.net

open class BaseRepo {}

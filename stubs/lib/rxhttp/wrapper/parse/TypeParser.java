// Stands in for rxhttp (com.github.liujingxing.rxhttp): a Parser that knows the type it parses to.
package rxhttp.wrapper.parse;

import java.lang.reflect.Type;

public abstract class TypeParser<T> implements Parser<T> {

    protected final Type[] types;

    public TypeParser(Type type) {
        types = new Type[]{type};
    }
}

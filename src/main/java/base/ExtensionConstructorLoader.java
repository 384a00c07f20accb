package base;

import extract.StreamExtractor;
import java.lang.reflect.Constructor;

/** Loads the constructor of an optional extractor class, which is missing when its extension is not bundled. */
public class ExtensionConstructorLoader {
    private final String className;
    private final Class<?>[] parameterTypes;

    public ExtensionConstructorLoader(String className, Class<?>... parameterTypes) {
        this.className = className;
        this.parameterTypes = parameterTypes;
    }

    public Constructor<?> loadConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Throws ClassNotFoundException when the extension is absent and ClassCastException when
        // the class is not a StreamExtractor. getConstructor finds only public constructors.
        return Class.forName(className).asSubclass(StreamExtractor.class).getConstructor(parameterTypes);
    }
}

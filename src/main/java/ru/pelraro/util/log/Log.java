package ru.pelraro.util.log;

/** A class's log, written to android.util.Log under the tag of the class's {@link LogConfig}. */
public class Log {

    private final String tag;

    private Log(String tag) {
        this.tag = tag;
    }

    public static Log getLog(Class<?> cls) {
        LogConfig config = cls.getAnnotation(LogConfig.class);
        return new Log(config != null ? config.logTag() : cls.getSimpleName());
    }

    public void d(String message) {
        android.util.Log.d(tag, message);
    }
}

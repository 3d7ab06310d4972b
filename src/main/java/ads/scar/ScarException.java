/*
 * Being a checked exception, it must be caught or declared by callers. The message goes to the
 * Throwable base, while the code and the varargs arguments stay in public final fields.
 */
package ads.scar;

/**
 * Base of the SCAR errors: a code, a message and the arguments that go with it; each subclass
 * names its domain.
 */
public abstract class ScarException extends Exception {

    public final ScarErrorCode code;
    public final Object[] arguments;

    public ScarException(ScarErrorCode code, String message, Object... arguments) {
        super(message);
        this.code = code;
        this.arguments = arguments;
    }

    public abstract String getDomain();
}

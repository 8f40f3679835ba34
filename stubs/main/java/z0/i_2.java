// Stand-in for the ads SDK (play-services-ads, which no registry here serves): an ad load error.
package z0;

public class i_2 {
    /** The error's message. */
    public final Object c;

    public i_2(String message) {
        this.c = message;
    }
}

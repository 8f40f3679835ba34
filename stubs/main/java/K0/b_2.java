// Stand-in for the ads SDK (play-services-ads, which no registry here serves): the callback of an
// interstitial load.
package K0;

public abstract class b_2 {

    /** The load failed. */
    public abstract void a(z0.i_2 error);

    /** The load succeeded: obj is the loaded a_2. */
    public abstract void b(Object obj);
}

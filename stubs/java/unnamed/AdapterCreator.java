// Stand-in for Google Mobile Ads' mediation adapter creator (not served): creates nothing.
package unnamed;

public class AdapterCreator {
}

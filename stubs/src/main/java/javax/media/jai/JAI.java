// Stand-in for javax.media.jai.JAI (Java Advanced Imaging, not served by a registry). The slit-mask
// tool (apps.Psmt) only checks that this class is present; nothing of it is called.
package javax.media.jai;

public final class JAI {
	private JAI() {
	}
}

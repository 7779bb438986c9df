// Stand-in for androidx.databinding:databinding-runtime (not served by the registry): the
// DataBindingComponent interface a build generates; the app declares no binding adapters on it.
package androidx.databinding;

public interface DataBindingComponent {
}

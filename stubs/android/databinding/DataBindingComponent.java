// Stands in for android.databinding.DataBindingComponent of the data-binding runtime 3.x (not served).
package android.databinding;

/** Supplies binding adapters to the bindings; this app declares none, so it has no members. */
public interface DataBindingComponent {
}

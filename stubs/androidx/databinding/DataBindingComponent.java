// Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding, normally
// generated per app): the component handed to every binding; this app defines no adapters in it.
package androidx.databinding;

public interface DataBindingComponent {
}

// Replacement for androidx.databinding (not served by the registries): the members gremorelib calls.
package androidx.databinding;

public interface DataBindingComponent {
}

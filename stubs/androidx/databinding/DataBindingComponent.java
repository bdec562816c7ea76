/*
 * Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime is not served): the
 * app declares no binding-adapter instances, so the component has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}

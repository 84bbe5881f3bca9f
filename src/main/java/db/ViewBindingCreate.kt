package db

import androidx.fragment.app.Fragment

/** The binding [create] makes once this fragment's view exists, dropped with the view. */
fun <F : Fragment, T> F.viewBinding(create: () -> T): FragmentViewBindingProperty<F, T> =
    FragmentViewBindingProperty(this, {}, create)

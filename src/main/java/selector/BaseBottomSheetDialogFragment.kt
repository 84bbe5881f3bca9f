package selector

import app.hilt.fragments.HiltSelectorDialogFragment

/**
 * Base of the app's bottom sheets, on the selector's Hilt base (its view models come from Hilt).
 */
abstract class BaseBottomSheetDialogFragment : HiltSelectorDialogFragment()

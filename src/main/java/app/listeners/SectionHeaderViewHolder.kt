/*
 * Holds a header row's binding and a date formatter taking a style and a date.
 */
package app.listeners

import app.adapter.BaseViewHolder
import app.databinding.HeaderBinding
import app.format.DateFormatStyle
import java.util.Date

class SectionHeaderViewHolder(
	val binding: HeaderBinding,
	val dateFormatter: (DateFormatStyle, Date) -> String
) : BaseViewHolder(binding.root)

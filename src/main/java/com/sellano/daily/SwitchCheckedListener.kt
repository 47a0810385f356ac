package com.sellano.daily

import android.content.SharedPreferences
import android.widget.CompoundButton

/** Stores a switch's new state under the flag that [index] picks, the key its row reads. */
class SwitchCheckedListener(private val index: Int, private val preferences: SharedPreferences) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // An index outside 0 to 2 throws when the switch changes, not at construction.
        preferences.edit().putBoolean(KEYS[index], isChecked).apply()
    }
}

/**
 * Order is the index rule; each key must match what its row reads.
 */
private val KEYS =
    arrayOf("switch_preference_auto_save", "switch_delete_to_recycler_bin_daily", "switch_preference_header_display")

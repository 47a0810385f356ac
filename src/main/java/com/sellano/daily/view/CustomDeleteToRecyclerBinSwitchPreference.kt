/*
 * Binds a custom-layout settings row whose MaterialSwitch shows the stored recycler bin flag, read
 * from shared preferences on every bind, with toggles passed to a SwitchCheckedListener built with
 * 1.
 */
package com.sellano.daily.view

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.google.android.material.materialswitch.MaterialSwitch
import com.sellano.daily.PreferenceStores
import com.sellano.daily.R
import com.sellano.daily.SwitchCheckedListener

class CustomDeleteToRecyclerBinSwitchPreference(context: Context, attrs: AttributeSet) :
    Preference(context, attrs) {


    init {
        layoutResource = R.layout.preference_delete_to_recycler_bin_switch
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val preferences = PreferenceStores.sharedPreferences(context)
        // The cast throws if the layout lacks this id or the view is not a MaterialSwitch.
        val materialSwitch = holder.findViewById(
            R.id.switch_delete_to_recycler_bin_daily
        ) as MaterialSwitch
        val isRecyclerBinEnabled = preferences.getBoolean("switch_delete_to_recycler_bin_daily", true)
        materialSwitch.isChecked = isRecyclerBinEnabled
        // Attached only after isChecked is set, so restoring the stored state does not reach this
        // new listener.
        materialSwitch.setOnCheckedChangeListener(
            SwitchCheckedListener(1, preferences)
        )
    }
}

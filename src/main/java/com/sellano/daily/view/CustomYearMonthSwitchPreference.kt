/*
 * Binds a custom-layout settings row whose MaterialSwitch shows the stored header display flag,
 * read from shared preferences on each bind, while a SwitchCheckedListener built with 2 and those
 * preferences receives later toggles.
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

class CustomYearMonthSwitchPreference(context: Context, attrs: AttributeSet) :
    Preference(context, attrs) {


    init {
        layoutResource = R.layout.preference_year_month_switch
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val preferences = PreferenceStores.sharedPreferences(context)
        val materialSwitch = holder.findViewById(
            R.id.switch_year_month_display
        ) as MaterialSwitch
        // An unset key counts as true, so before any value is stored the switch shows as on.
        val isHeaderDisplayEnabled = preferences.getBoolean("switch_preference_header_display", true)
        materialSwitch.isChecked = isHeaderDisplayEnabled
        materialSwitch.setOnCheckedChangeListener(
            SwitchCheckedListener(2, preferences)
        )
    }

}

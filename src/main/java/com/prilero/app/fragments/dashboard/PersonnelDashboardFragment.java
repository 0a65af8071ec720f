/*
 * Adds nothing to the base Fragment: onCreate only calls super, and sets up no layout.
 */
package com.prilero.app.fragments.dashboard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class PersonnelDashboardFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

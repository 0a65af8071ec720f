/*
 * Builds the screen for registering a new student: a toolbar, two collapsible detail boxes and
 * three labelled input fields for user name, password and repeated password. onCreate inflates the
 * view binding and then runs initView, initTextFields and listener in that order. Each detail box
 * is measured after its first layout pass and then hidden. The measured heights are kept in fields
 * and passed to the shared toggle helper whenever the matching header is tapped.
 */
package com.prilero.app.activities.common.registerNewStudent;

import android.os.Bundle;
import android.view.View;

import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityRegisterNewStudentBinding;
import com.prilero.app.lib.dto.common.customView.VmEditTextLabel;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToolbarService;

public class RegisterNewStudentActivity extends BaseActivity {
    ActivityRegisterNewStudentBinding binding;
    ToolbarService toolbarService;
    /**
     * Both heights stay 0 until the runnables posted in initView have run, so a header tap before
     * the first layout passes 0 to the toggle helper.
     */
    int getHeightDetailBoxA, getHeightDetailBoxB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterNewStudentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initTextFields();
        listener();
    }

    private void listener() {
        binding.basicInformationTopLayout.setOnClickListener(v -> {
            // The helper gets the box's current visibility to decide which way to toggle, together
            // with the arrow and icon to update and the height measured while the box was still
            // expanded.
            PublicService.newManagePointer(binding.basicArrow, binding.basicIcon, binding.detailBoxALayout, binding.detailBoxALayout.getVisibility() == View.VISIBLE, getHeightDetailBoxA);
        });

        binding.helpBoxBLayout.setOnClickListener(v -> {
            PublicService.newManagePointer(binding.optionalArrow, binding.optionalIcon, binding.detailBoxBLayout, binding.detailBoxBLayout.getVisibility() == View.VISIBLE, getHeightDetailBoxB);
        });
    }

    private void initView() {
        int icon = R.drawable.icon_add_person_white;
        String title = getString(R.string.register_new_person);
        // A badge count of 0 is passed to the toolbar.
        int badge = 0;
        View toolbar = findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(activity, toolbar, badge, icon, title);

        PublicService.setClipPadding(binding.swiper, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);
        PublicService.setUnderlineForText(binding.guide, getString(R.string.guide), getColor(R.color.text_dark_gray));

        // post delays the read until after layout, so getHeight returns the expanded height
        // instead of 0. The box is hidden only after that reading, so it starts collapsed but its
        // full height is remembered.
        binding.detailBoxALayout.post(() -> {
            getHeightDetailBoxA = binding.detailBoxALayout.getHeight();
            binding.detailBoxALayout.setVisibility(View.GONE);
        });

        binding.detailBoxBLayout.post(() -> {
            getHeightDetailBoxB = binding.detailBoxBLayout.getHeight();
            binding.detailBoxBLayout.setVisibility(View.GONE);
        });
    }

    private void initTextFields() {
        VmEditTextLabel userNav = new VmEditTextLabel();
        // Each field gets its own view model that sets the required flag, hint and title as string
        // resource ids before being bound.
        userNav.is_required_field = true;
        userNav.hint_input = R.string.user_name_hint_new_register;
        userNav.title_text = R.string.userName;
        binding.userName.setViewModel(userNav);


        VmEditTextLabel passNav = new VmEditTextLabel();
        passNav.is_required_field = true;
        passNav.hint_input = R.string.assword_login_system;
        passNav.title_text = R.string.password;
        passNav.is_password_type = true;
        binding.password.setViewModel(passNav);
        // Both password fields start with their warning hidden.
        binding.password.showWarning(false);

        VmEditTextLabel repPassNav = new VmEditTextLabel();
        repPassNav.is_required_field = true;
        repPassNav.hint_input = R.string.assword_login_system;
        repPassNav.title_text = R.string.pass_rp;
        repPassNav.is_password_type = true;
        binding.repPassword.setViewModel(repPassNav);
        binding.repPassword.showWarning(false);
    }
}

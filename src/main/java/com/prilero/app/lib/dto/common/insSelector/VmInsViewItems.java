/*
 * Keeps a rotating view, a pointer view and their InsMemberTypes together. The fields are
 * package-private and exposed only through getters, so code outside this package cannot change
 * them after construction.
 */
package com.prilero.app.lib.dto.common.insSelector;

import android.view.View;

import com.prilero.app.lib.enums.InsMemberTypes;

public class VmInsViewItems {
    View rotatingView;
    View pointerView;
    InsMemberTypes memberType;
    public VmInsViewItems(View rotatingView, View pointerView, InsMemberTypes memberType){
        this.rotatingView=rotatingView;
        this.memberType=memberType;
        this.pointerView=pointerView;
    }

    public View getPointerView() {
        return pointerView;
    }

    public View getRotatingView() {
        return rotatingView;
    }
    public InsMemberTypes getMemberType(){
        return memberType;
    }
}

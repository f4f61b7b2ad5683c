/*
 * Callback contract for a flow where the user either picks a regular schedule entry, delivered as
 * non-null, or cancels.
 */
package com.gardenor.bespoke.ui.regular;

import com.gardenor.bespoke.bean.TeacherBindTimeBean;

import org.jetbrains.annotations.NotNull;

public interface RegularActionListener {

    void onRegularSelected(@NotNull TeacherBindTimeBean.RegularBean regular);

    void onCancel();
}

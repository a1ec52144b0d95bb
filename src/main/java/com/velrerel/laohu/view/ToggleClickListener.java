/*
 * Click listener that calls toggle on its ToggleButton, passing the button's current checked
 * value.
 */
package com.velrerel.laohu.view;

import android.view.View;

class ToggleClickListener
    implements android.view.View.OnClickListener
{
    final ToggleButton toggleButton;

    ToggleClickListener(ToggleButton togglebutton)
    {
        super();
        toggleButton = togglebutton;
    }

    @Override
    public void onClick(View view)
    {
        toggleButton.toggle(toggleButton.checked);
    }
}

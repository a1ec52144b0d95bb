/*
 * Rebound spring listener that passes the spring's current value to its ToggleButton's
 * applySpringValue on every update, so the button follows the spring as it moves.
 */
package com.velrerel.laohu.view;

class ToggleValueListener extends com.facebook.rebound.SimpleSpringListener
{
    final ToggleButton toggleButton;

    ToggleValueListener(ToggleButton togglebutton)
    {
        super();
        toggleButton = togglebutton;
    }

    @Override
    public void onSpringUpdate(com.facebook.rebound.Spring spring)
    {
        double value = spring.getCurrentValue();
        toggleButton.applySpringValue(value);
    }
}

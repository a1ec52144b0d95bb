package com.velrerel.laohu.view;

class ToggleValueListener extends com.a.a.i
{
    final ToggleButton toggleButton;

    ToggleValueListener(ToggleButton togglebutton)
    {
        super();
        toggleButton = togglebutton;
    }

    /**
     * Passes each new spring value on to toggleButton.applySpringValue.
     */
    @Override
    public void a(com.a.a.j spring)
    {
        double value = spring.b();
        toggleButton.applySpringValue(value);
    }
}

package org.adw.library.widgets.discreteseekbar;

/**
 * Stand-in for discrete-seekbar's DiscreteSeekBar.OnProgressChangeListener (h).
 */
public interface h {

    /** onProgressChanged(DiscreteSeekBar, int, boolean) */
    void a(DiscreteSeekBar seekBar, int value, boolean fromUser);

    /** onStartTrackingTouch(DiscreteSeekBar) */
    void a(DiscreteSeekBar seekBar);

    /** onStopTrackingTouch(DiscreteSeekBar) */
    void b(DiscreteSeekBar seekBar);
}

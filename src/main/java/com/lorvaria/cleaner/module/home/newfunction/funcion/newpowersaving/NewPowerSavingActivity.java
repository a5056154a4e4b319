package com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving;

import android.app.Activity;

/** The power-saving screen that its app shortcut opens (plain here). */
public class NewPowerSavingActivity extends Activity {
}

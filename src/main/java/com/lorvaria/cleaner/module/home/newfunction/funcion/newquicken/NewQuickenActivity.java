package com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken;

import android.app.Activity;

/** The quicken screen that its app shortcut opens (plain here). */
public class NewQuickenActivity extends Activity {
}

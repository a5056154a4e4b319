package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean;

import android.app.Activity;

/** The junk-clean screen that its app shortcut opens (plain here). */
public class NewJunkCleanActivity extends Activity {
}

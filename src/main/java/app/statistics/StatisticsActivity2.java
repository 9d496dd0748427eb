/*
 * Abstract BaseActivity subclass that declares no members of its own.
 */
package app.statistics;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;

public abstract class StatisticsActivity2 extends BaseActivity  {
}

package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.core.MainApplication

/**
 * The base of the Compose-hosting Activities (MainActivity, InviteFamilyActivity): each is added to
 * the application's Activity list while it lives, so finishActivities closes it too.
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MainApplication.getInstance().addActivity(this)
    }

    override fun onDestroy() {
        MainApplication.getInstance().removeActivity(this)
        super.onDestroy()
    }
}

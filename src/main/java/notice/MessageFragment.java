/*
 * Inflates the message page and wires its two rows to open the notification and approval screens.
 * Each click starts its Activity from getActivity() with no extras.
 */
package notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalderen.family.R;
import com.dalderen.family.ui.main.index.message.ApprovalInformActivity;
import com.dalderen.family.ui.main.index.notification.MsgNotificationActivity;

/**
 * 消息：学校的通知消息与审批消息两个入口
 */
public class MessageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.yyt_fami_frg_message, container, false);
        view.findViewById(R.id.school_msg_rl).setOnClickListener(v -> startActivity(new Intent(getActivity(), MsgNotificationActivity.class)));
        view.findViewById(R.id.approval_msg_rl).setOnClickListener(v -> startActivity(new Intent(getActivity(), ApprovalInformActivity.class)));
        return view;
    }
}

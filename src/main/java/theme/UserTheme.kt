package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The parent "me" page
val PageBackground = Color(0xFFF5F6F8)
val ToolbarBackground = classTagBackground   // the tags' pill, as the parent home's class tag
val TitleTextStyle = TextStyle(color = Color(0xFF333333), fontSize = 18.sp, fontWeight = FontWeight.Bold)
val TagTextStyle = TextStyle(color = Color.White, fontSize = 12.sp)
val MenuTitleTextStyle = TextStyle(color = Color(0xFF333333), fontSize = 15.sp)
val MenuValueTextStyle = TextStyle(color = Color(0xFF999999), fontSize = 14.sp)

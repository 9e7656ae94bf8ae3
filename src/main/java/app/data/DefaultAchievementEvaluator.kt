package app.data

import android.content.Context
import com.rallenex.app.data.local.RalleNexDatabase

/** The achievement evaluator binding (ServiceProvider id 10); nothing reads achievements yet. */
class DefaultAchievementEvaluator(context: Context, db: RalleNexDatabase)

/*
 * Draws the profile and settings page from ProfileViewModel's flows: a profile header, account
 * actions that depend on the sign-in state and the context, the last sign-in error, and chips and
 * a switch for language, theme and notifications. Every control only calls a view model setter. A
 * chip's selection or the switch position changes when the matching flow emits the stored value,
 * so the screen keeps no selection state of its own. AccountActions creates the Facebook callback
 * manager and registers the view model's callback with the shared LoginManager when it enters
 * composition.
 */
package app.place.ui

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import coil.compose.AsyncImage
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.rallenex.app.R
import com.rallenex.app.domain.model.UserProfile
import app.places.ThemeMode
import app.place.ui.ProfileViewModel

/**
 * Each pair is a language code and a label written in that language. The code is passed to
 * setLanguage and compared with the language state to mark the selected chip. List order sets chip
 * order.
 */
val languages = listOf("de" to "Deutsch", "bs" to "Bosanski", "en" to "English", "tr" to "Türkçe", "ar" to "العربية")

@Composable
fun SettingsScreen(viewModel: ProfileViewModel = hiltViewModel()) {
    // Each flow is collected through delegation, so a new emission recomposes this function and
    // the value is read again.
    val user by viewModel.currentUser.collectAsState()
    // Named dark but holds the whole ThemeMode, which each theme chip below compares against.
    val dark by viewModel.themeMode.collectAsState()
    // Compared with each language chip's code; the empty default matches none.
    val lang by viewModel.language.collectAsState()
    val notificationsEnabled by viewModel.notificationsEnabled.collectAsState()
    // The last sign-in error; null hides the error line.
    val error by viewModel.signInErrorFlow.collectAsState()
    // Used for the Activity cast below and for the about button's startActivity call.
    val context = LocalContext.current
    // Null when the composition's context is not an Activity itself, for example a wrapper; the
    // sign-in options then stay hidden.
    val activity = context as? Activity

    // The scroll modifier comes before padding, so the 20dp inset scrolls with the content instead
    // of framing a fixed viewport.
    Column(Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)) {

        Text(stringResource(R.string.profile), style = MaterialTheme.typography.headlineMedium)

        // Header row: the optional photo, then the name and the email, centred vertically.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The spacer is added only with a photo, so without one the name starts at the row's
            // edge.
            user?.photoUrl?.let {
                // Coil loads the URL asynchronously and the result is clipped to a 56dp circle.
                // contentDescription is null, so screen readers skip the image.
                AsyncImage(
                    model = it,
                    contentDescription = null,
                    modifier = Modifier.size(56.dp).clip(CircleShape)
                )
                Spacer(Modifier.width(12.dp))
            }
            // The name and the email stack vertically beside the photo.
            Column {
                // Falls back to the guest label when there is no user or the user has no display
                // name.
                Text(user?.displayName ?: stringResource(R.string.guest), style = MaterialTheme.typography.titleLarge)
                // The email line is left out when the profile has no email.
                user?.email?.let { mail ->
                    Text(
                        mail,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }

        // Sign-in options appear only when there is no user, the context is an Activity and
        // signInAvailable is true. A present user gets Sign out instead. Any other combination shows
        // neither.
        if (user == null && activity != null && viewModel.signInAvailable) {
            // AccountActions gets the non-null activity, which its sign-in calls need.
            AccountActions(activity = activity, viewModel = viewModel)
        } else if (user != null) {
            // After signOut the header switches only once currentUser emits again.
            OutlinedButton(onClick = viewModel::signOut, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.sign_out))
            }
        }

        // A null value shows nothing; any text is shown in the error colour.
        error?.let {
            Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
        }

        HorizontalDivider()
        Text(stringResource(R.string.settings), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.language), style = MaterialTheme.typography.titleMedium)
        // Five chips are wider than a phone: they wrap onto the next line.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each pair is destructured into its code and its native label. The label is shown as
            // is, not from a resource. For example, with language "tr" only the Türkçe chip is
            // selected; tapping Deutsch calls setLanguage("de"), and the selection moves once the
            // stored value is emitted.
            languages.forEach { (code, label) ->
                FilterChip(
                    selected = lang == code,
                    onClick = { viewModel.setLanguage(code) },
                    label = { Text(label) }
                )
            }
        }
        Text(stringResource(R.string.dark_mode), style = MaterialTheme.typography.titleMedium)
        // For example, with themeMode ON only the second chip is selected; tapping the first calls
        // setThemeMode(SYSTEM).
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Chips are shown in this order, and a chip is selected when its value equals the
            // current themeMode.
            listOf(
                ThemeMode.SYSTEM to R.string.dark_mode_system,
                ThemeMode.ON to R.string.dark_mode_on,
                ThemeMode.OFF to R.string.dark_mode_off,
            ).forEach { (value, labelRes) ->
                FilterChip(
                    selected = dark == value,
                    onClick = { viewModel.setThemeMode(value) },
                    label = { Text(stringResource(labelRes)) }
                )
            }
        }

        // SpaceBetween puts the label at the start and the switch at the end of the full width.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(R.string.notifications), style = MaterialTheme.typography.titleMedium)
            // The switch only shows the flow's value, so it flips once setNotifications leads to a
            // new emission.
            Switch(checked = notificationsEnabled, onCheckedChange = viewModel::setNotifications)
        }
        HorizontalDivider()
        // ContextAction kind 0 runs only when the context is an Activity; otherwise this button
        // does nothing.
        TextButton(onClick = { activity?.let { ContextAction(it, 0)() } }) { Text(stringResource(R.string.privacy)) }
        // Starts this app's own launch intent.
        TextButton(onClick = {
            context.startActivity(context.packageManager.getLaunchIntentForPackage(context.packageName))
        }) { Text(stringResource(R.string.about)) }
    }
}

/**
 * Draws the three sign-in buttons for a signed-out user. Google and email go through the view
 * model with the activity. Facebook goes through LoginManager with a callback manager whose
 * results are routed to the view model's facebookCallback.
 */
@Composable
fun AccountActions(activity: Activity, viewModel: ProfileViewModel) {
    // remember keeps one CallbackManager across recompositions, so every Facebook login call
    // receives the same instance.
    val callbackManager = remember { CallbackManager.Factory.create() }

    // Keyed on Unit, so the registration runs once when this composable enters composition and is
    // not repeated on recomposition.
    DisposableEffect(Unit) {
        LoginManager.getInstance().registerCallback(callbackManager, viewModel.facebookCallback)
        // Disposal does nothing, so the callback stays registered with LoginManager after the
        // buttons leave composition.
        onDispose { }
    }

    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Calls signIn, which runs SignInAction with kind 0 for this activity.
        Button(
            onClick = { viewModel.signIn(activity) },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.sign_in_google)) }
        // Requests the email and public_profile read permissions. The login result reaches
        // facebookCallback through the remembered callbackManager.
        Button(
            onClick = {
                LoginManager.getInstance()
                    .logInWithReadPermissions(activity, callbackManager, listOf("email", "public_profile"))
            },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.sign_in_facebook)) }
        // Calls signInEmail, which runs SignInAction with kind 1 for the same activity.
        Button(
            onClick = { viewModel.signInEmail(activity) },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.sign_in_email)) }
    }
}

/*
 * Value holder for one onboarding page: an emoji string plus two int resource ids for title and
 * description. Equality, hashCode and toString each use all three fields, in the order emoji,
 * titleRes, descRes.
 */
package app.place.ui;

public final class OnboardingPage {

    public final String emoji;
    public final int titleRes;
    public final int descRes;

    public OnboardingPage(String emoji, int titleRes, int descRes) {
        this.emoji = emoji;
        this.titleRes = titleRes;
        this.descRes = descRes;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof OnboardingPage)) {
            return false;
        } else {
            OnboardingPage other = (OnboardingPage) object;
            String otherEmoji = other.emoji;
            // this.emoji.equals throws NullPointerException when this emoji is null. If only the
            // other page's emoji is null, the method just returns false.
            if (!this.emoji.equals(otherEmoji)) {
                return false;
            } else if (this.titleRes != other.titleRes) {
                return false;
            } else {
                return this.descRes == other.descRes;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The result is (emojiHash * 31 + titleRes) * 31 + descRes, because Integer.hashCode
        // returns the int itself. For example, hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        // Overflow wraps silently.
        int result = this.emoji.hashCode() * 31;
        int combined = (Integer.hashCode(this.titleRes) + result) * 31;
        return Integer.hashCode(descRes) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OnboardingPage(emoji=");
        builder.append(this.emoji);
        builder.append(", titleRes=");
        builder.append(this.titleRes);
        builder.append(", descRes=");
        return builder.append(this.descRes).append(")").toString();
    }
}

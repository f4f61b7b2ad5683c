package session

/** The signed-in student as the AI room's show time shows them (a girl's or a boy's picture). */
class UserSession {
    var isFemale: Boolean = false

    companion object {
        val instance: UserSession by lazy { UserSession() }
    }
}

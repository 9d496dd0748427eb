package base

/** What the app's navigators (MainNavigator) build on: their starts live in their companions. */
abstract class BaseRouter

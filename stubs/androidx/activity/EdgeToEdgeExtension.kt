package androidx.activity

/** The Kotlin form of [EdgeToEdge.enable] (no visible effect here). */
fun ComponentActivity.enableEdgeToEdge() {
    EdgeToEdge.enable(this)
}

package unnamed

typealias CompatActivity = androidx.appcompat.app.AppCompatActivity

typealias HostActivity = androidx.fragment.app.FragmentActivity

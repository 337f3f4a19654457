// Stand-in: Firebase app.
package com.google.firebase

/**
 * Public constructor here, unlike Firebase, where apps come from initializeApp.
 */
class FirebaseApp(val name: String)

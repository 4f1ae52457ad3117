// Stands in for androidx.room.RoomDatabase under the name the singleton component casts to.
package x3

typealias y_2 = androidx.room.RoomDatabase

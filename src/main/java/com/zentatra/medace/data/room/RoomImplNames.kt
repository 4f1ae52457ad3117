package com.zentatra.medace.data.room

import android.content.Context
import android.database.Cursor
import androidx.room.DatabaseConfiguration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

// The short names MedAceDatabase_Impl uses for members of Room's configuration and database.

/** The application context of the configuration. */
internal val DatabaseConfiguration.a: Context get() = context

/** The database file name of the configuration. */
internal val DatabaseConfiguration.b: String? get() = name

/** The open-helper factory of the configuration. */
internal val DatabaseConfiguration.c: SupportSQLiteOpenHelper.Factory get() = sqliteOpenHelperFactory

/** Runs one SQL statement that returns no rows. */
internal fun SupportSQLiteDatabase.J(sql: String) = execSQL(sql)

/** Runs one query and returns its cursor. */
internal fun SupportSQLiteDatabase.m0(sql: String): Cursor = query(sql)
